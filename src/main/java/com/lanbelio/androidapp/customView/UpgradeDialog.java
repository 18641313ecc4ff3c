/*
 * Shows the new version's edition and contents, with an update button that opens the download URL
 * through ACTION_VIEW. When getMandatoryupdating() is 1, the dialog cannot be cancelled, the close
 * icon is hidden, and the update button leaves the dialog open.
 */
package com.lanbelio.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.VersionBeen;

/**
 * 版本升级提示，强制更新时不能关闭
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private VersionBeen mVersion;

    public UpgradeDialog(Context context, VersionBeen version) {
        super(context, R.style.Dialog);
        mContext = context;
        mVersion = version;
        setContentView(R.layout.dialog_overdue);
        boolean mandatory = version.getMandatoryupdating() == 1;
        // Only a mandatory update blocks Back and outside taps.
        setCancelable(!mandatory);
        ((TextView) findViewById(R.id.tv_title)).setText("发现新版本 " + version.getEdition());
        ((TextView) findViewById(R.id.tv_message)).setText(version.getContents());
        Button btnOk = findViewById(R.id.btn_ok);
        btnOk.setText("立即更新");
        btnOk.setOnClickListener(this);
        View ivClose = findViewById(R.id.iv_close);
        ivClose.setVisibility(mandatory ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // 交给系统下载安装包
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVersion.getDownloadUrl())));
            // For a mandatory update, the dialog stays showing after the download starts.
            if (mVersion.getMandatoryupdating() == 1) {
                return;
            }
        }
        // Reached by the close icon, or by the update button when the update is optional.
        dismiss();
    }
}
