package com.lormetor.lib_common.data

/**
 * The data of replies that carry nothing.
 */
class EmptyBean
