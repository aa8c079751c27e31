/*
 * Centred XPopup dialog that shows a PoiItem's latitude, longitude and title, and lets the user
 * type extra details. Cancel just dismisses the dialog. Confirm dismisses it first and then, once
 * dismissal has finished, passes the coordinates and a combined address string to
 * onLocationConfirmListener. The PoiItem and listener are set in the constructor and read in
 * onCreate and in the confirm callback.
 */
package com.lormetor.lib_common.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.lormetor.lib_common.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 根据定位的是否补充信息
 */
public class CompleteLocationDialog extends CenterPopupView {

    private TextView tvAdressDetail;
    private EditText etCompleteInfo;
    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * This may be null. onCreate then shows empty text, and confirm closes the dialog without a
     * callback.
     */
    private PoiItem poiInfo;
    private onLocationConfirmListener listener;

    public CompleteLocationDialog(@NonNull Context context, PoiItem poiInfo,onLocationConfirmListener listener) {
        super(context);
        this.poiInfo = poiInfo;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_complete_location_layout;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        tvAdressDetail = findViewById(R.id.tvAdressDetail);
        etCompleteInfo = findViewById(R.id.etCompleteInfo);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        // For latitude 39.9, longitude 116.4 and title "Park", the text is the latitude label with
        // 39.9, a newline, the longitude label with 116.4, a newline, then the location label with
        // "Park". The coordinate lines are left out when getLatLonPoint() is null.
        StringBuffer buffer = new StringBuffer();
        if(poiInfo != null) {
            if(poiInfo.getLatLonPoint() != null) {
                buffer.append("纬度：");
                buffer.append(poiInfo.getLatLonPoint().getLatitude()+"\n");
                buffer.append("经度：");
                buffer.append(poiInfo.getLatLonPoint().getLongitude()+"\n");
            }

            buffer.append("位置：");
            buffer.append(poiInfo.getTitle());
        }

        tvAdressDetail.setText(buffer.toString());


        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissWith runs the Runnable after the dialog has closed, so the listener acts
                // on a dialog that is already gone.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is called only when the listener, the PoiItem and its
                        // coordinates are all present. Otherwise confirm just closes the dialog.
                        if(listener != null && poiInfo != null && poiInfo.getLatLonPoint() != null) {
                            StringBuffer resultAdress = new StringBuffer();
                            resultAdress.append(poiInfo.getTitle());
                            // An empty note leaves only the title. With title "Park" and note
                            // "Gate 2", the address becomes "Park(Gate 2)".
                            if(!TextUtils.isEmpty(etCompleteInfo.getText().toString())) {
                                resultAdress.append("("+etCompleteInfo.getText().toString()+")");
                            }
                            listener.onConfirm(poiInfo.getLatLonPoint().getLatitude(),poiInfo.getLatLonPoint().getLongitude(),resultAdress.toString());
                        }
                    }
                });
            }
        });

    }
    @Override
    protected int getMaxHeight() {
        return 0;
    }
    @Override
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * Receives the PoiItem's coordinates and the title plus any bracketed note typed by the user.
     */
    public interface onLocationConfirmListener{
        void onConfirm(double latitude, double longitude, String address);
    }

}
