/*
 * Fee records are loaded, listed and added here: each public method launches a coroutine in
 * viewModelScope and hands its arguments to FeaRepository together with the StateLiveData meant to
 * carry that call's result, so screens observe the fields rather than use return values. Adding a
 * fee with new pictures is split in two, since uploadMoreImages only posts the files to
 * manyImageLiveData.
 */
package com.selvidex.palmcarteam.viewmodel

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.UserModel
import com.selvidex.cunlintao.widget.image.ImageRecyclerView
import com.selvidex.palmcarteam.common.bean.UploadManyImageBean
import com.selvidex.palmcarteam.repository.FeaRepository
import com.selvidex.palmcarteam.token.BaseTokenViewModel
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaDetailInfoBean
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaTypeBean

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeaViewModel : BaseTokenViewModel() {
    private val repo = FeaRepository()

    var feaTypeListLiveData: StateLiveData<List<FeaTypeBean>> = StateLiveData()
    var feaListLiveData: StateLiveData<List<FeaDetailInfoBean>> = StateLiveData()
    var manyImageLiveData: StateLiveData<UploadManyImageBean> = StateLiveData()
    var addFeeLiveData: StateLiveData<String> = StateLiveData()
    var feeDetailLiveData: StateLiveData<FeaDetailInfoBean> = StateLiveData()


    fun getFeeType() {
        viewModelScope.launch {
            // The token is read when the call runs, and a null token is sent as an empty string.
            val token = UserModel.instance.token
            repo.getFeeType(
                token.orEmpty(),
                feaTypeListLiveData
            )
        }
    }

    fun getFeeList(type: String, page: Int) {
        viewModelScope.launch {
            // The page size is fixed at 10 rows per request.
            repo.getFeeList(
                type,
                page,
                10,
                feaListLiveData
            )
        }
    }

    fun addFee(
        car_id: String,
        type_id: String,
        fee: String,
        usetime: String,
        remark: String?,
        images: String?,
        mileage:String?
    ) {
        viewModelScope.launch {
            // Null remark, images or mileage go to the repository as empty strings.
            repo.addFee(
                car_id, type_id, fee, usetime,
                remark.orEmpty(), images.orEmpty(),mileage.orEmpty(), addFeeLiveData
            )
        }
    }

    /**
     * 上传图片
     */
    fun uploadMoreImages(
        car_id: String,
        type_id: String,
        fee: String,
        usetime: String,
        remark: String?,
        list: List<ImageRecyclerView.ImageModelBean>,
        mileage: String?
    ) {
        // Counts items whose modelType is not 1 and that have a local path; for three items, one
        // of type 1, one with an empty path and one new file, the count is 1.
        var fileNumber = 0
        for (item in list) {
            if (1 != item.modelType && !TextUtils.isEmpty(item.localPath)) {
                fileNumber++
            }
        }
        if (fileNumber > 0) {
            val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (item in list) {
                // This uses the same filter as the count, so each counted file becomes one
                // "file[]" part.
                if (1 != item.modelType && !TextUtils.isEmpty(item.localPath)) {
                    requestBodyBuilder.addFormDataPart(
                        "file[]",
                        File(item.localPath).name,
                        RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(item.localPath))
                    )
                }
            }
            // The fee fields are not sent on this branch; addFee has to be called separately.
            viewModelScope.launch {
                val requestBody = requestBodyBuilder.build()
                repo.uploadMoreImages(requestBody, manyImageLiveData)
            }
        } else {
            // With no new local files, the fee is added at once with an empty images value.
            addFee(car_id, type_id, fee, usetime, remark, "",mileage)

        }
    }

    /**
     * 费用详情
     */
    fun getFeeDetail(id: String?) {
        viewModelScope.launch {
            repo.getFeeDetail(
                id.orEmpty(),
                feeDetailLiveData
            )
        }
    }
}
