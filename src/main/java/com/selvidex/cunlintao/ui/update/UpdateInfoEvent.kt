package com.selvidex.cunlintao.ui.update

/**
 * 有新版本：更新说明和安装包地址
 */
data class UpdateInfoEvent(val updateDesc: String?, val updateUrl: String?)
