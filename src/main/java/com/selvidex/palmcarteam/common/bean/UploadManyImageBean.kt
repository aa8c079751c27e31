/*
 * Wraps a list of uploaded image beans under the field fullurl.
 */
package com.selvidex.palmcarteam.common.bean

data class UploadManyImageBean(
    var fullurl: List<UploadImageBean>,
)
