/*
 * Shows a bottom sheet offering camera, album or cancel, and reports the picked source to the
 * IChoosePicture listener as one of the two companion codes once the sheet has closed.
 */
package com.lormetor.lib_common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lormetor.lib_common.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class ChoosePictureDialog(context: Context, val listener: IChoosePicture) :
    BottomPopupView(context) {
    /**
     * Codes passed to onChoose; the receiver compares the received type against these values.
     */
    companion object {
        const val pictureFromCamera = 0x01// 来自相机
        const val pictureFromAlbum = 0x02 // 来自相册
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_picture
    }

    override fun onCreate() {
        super.onCreate()

        val tvCamera = findViewById<AppCompatTextView>(R.id.tvCamera)
        val tvAlbum = findViewById<AppCompatTextView>(R.id.tvAlbum)
        val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)

        tvCamera.setOnClickListener {
            // dismissWith runs the callback after the dismiss finishes, so the listener acts once
            // the sheet is gone; cancel closes it without calling the listener.
            dismissWith {
                listener.onChoose(pictureFromCamera)
            }
        }

        tvAlbum.setOnClickListener {
            dismissWith {
                listener.onChoose(pictureFromAlbum)
            }
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface IChoosePicture {
        fun onChoose(type: Int)
    }
}
