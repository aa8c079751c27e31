/*
 * Builds styled text for TextViews: the welcome and login methods compose a fixed sentence
 * followed by clickable user-agreement and privacy-policy segments, each opening WebViewActivity
 * with the matching Constants URL and a title. buildMessageSpan appends a colorPrimary suffix to a
 * message. Each method assigns its finished SpannableStringBuilder to the TextView it receives.
 * Clicks on the segments only register because the movement method is set before the text.
 */
package com.selvidex.palmcarteam.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.lormetor.lib_common.Constants
import com.lormetor.lib_common.base.WebViewActivity
import com.selvidex.palmcarteam.R

object SpanUtils {
    fun buildWelcomePolicySpan(context: Context, tvPolicy: TextView) {
        val builder = SpannableStringBuilder()
        builder.append("本应用尊重并保护所有用户的个人隐私权。为了给你提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读  ")

        // 用户协议可点击 span
        val userAgreement = SpannableString("用户协议")
        // The span covers the whole segment, so a tap anywhere on it opens the user agreement page
        // with the given title.
        userAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, Constants.UserAgreement, "用户协议")
            }
        }, 0, userAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // ClickableSpan normally draws with the TextView's link colour; this span sets the segment
        // to colorPrimary instead.
        userAgreement.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                userAgreement.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Explicit underline on this welcome variant; the login variant below adds none.
        userAgreement.setSpan(
                UnderlineSpan(),
                0,
                userAgreement.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Appending a SpannableString copies its spans into the builder, shifted to the segment's
        // new offset.
        builder.append(userAgreement)
        builder.append("  和  ")

        // 隐私政策可点击 span
        val privacyPolicy = SpannableString("隐私政策")
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, Constants.PrivacyPolicy, "隐私政策")
            }
        }, 0, privacyPolicy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyPolicy.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyPolicy.setSpan(
                UnderlineSpan(),
                0,
                privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(privacyPolicy)

        // Without LinkMovementMethod the TextView ignores touches on ClickableSpans and neither
        // link would open.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped segment from showing a coloured background on
        // press.
        tvPolicy.highlightColor = context.resources.getColor(android.R.color.transparent)
        tvPolicy.text = builder
    }

    /** 登录勾选框 */
    fun buildLoginPolicySpan(context: Context, tvPolicy: TextView) {
        // Same structure as the welcome text, but with a short prefix and bracketed labels. The
        // pages still open with unbracketed titles.
        val builder = SpannableStringBuilder()
        builder.append("我已阅读并同意")

        // 用户协议可点击 span
        val userAgreement = SpannableString("《用户协议》")
        userAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, Constants.UserAgreement, "用户协议")
            }
        }, 0, userAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        userAgreement.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                userAgreement.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(userAgreement)
        builder.append("和")
        // 隐私政策可点击 span
        val privacyPolicy = SpannableString("《隐私政策》")
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, Constants.PrivacyPolicy, "隐私政策")
            }
        }, 0, privacyPolicy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyPolicy.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(privacyPolicy)

        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPolicy.highlightColor = context.resources.getColor(android.R.color.transparent)
        tvPolicy.text = builder
    }

    /**
     * Null or empty messages show a fixed placeholder with no spans and return early.
     */
    fun buildMessageSpan(context: Context, message: String?, textView: TextView) {
        if (TextUtils.isEmpty(message)) {
            textView.text = "暂无最新消息"
            return
        }
        // The emptiness check above also covers null, so the assertion holds. A full-width comma
        // is added only if missing, e.g. "新订单" becomes "新订单，" and "新订单，" stays as is, so one comma
        // always precedes the suffix.
        val contentStr = if (message!!.endsWith("，")) {
            message
        } else {
            "$message，"
        }

        val build = SpannableStringBuilder()

        build.append(contentStr)

        val see = SpannableString("请你查看")
        // Only the suffix is coloured; the message text keeps the TextView's default colour.
        see.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),0,see.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        build.append(see)

        textView.text = build
    }
}
