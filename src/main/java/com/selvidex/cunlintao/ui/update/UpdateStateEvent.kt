package com.selvidex.cunlintao.ui.update

/**
 * 下载状态：200 下载中(progress 0-100)，100 下载完成，404 下载失败
 */
data class UpdateStateEvent(val state: Int, val progress: Int)
