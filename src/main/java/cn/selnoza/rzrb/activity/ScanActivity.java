/*
 * Runs a camera barcode scan screen with a torch toggle, using the ZXing embedded library.
 * initData creates a CaptureManager over the bound DecoratedBarcodeView, sets it up from the
 * launch intent and saved state, and starts decoding. The lifecycle and state-saving callbacks are
 * then passed on to that manager. The torch button is hidden on devices without a camera flash.
 */
package cn.selnoza.rzrb.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫描
 */
public class ScanActivity extends BaseActivity {
    /**
     * Created in initData. The lifecycle overrides use it without a null check, so initData must
     * run before onResume.
     */
    private CaptureManager captureManager;
    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView zxingBarcodeScanner;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.btn_text)
    TextView btnText;
    /**
     * Tracks the torch state. It starts off, and onViewClicked flips it after updating the icon
     * and label.
     */
    private boolean isLightOn = false;

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads pass the bundle to the manager, which gets it back through
        // initializeFromIntent when the activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view handles the key first; the default handling runs only if the scanner
        // view does not consume it.
        return zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
        if (!hasFlash()) {
            btnSwitch.setVisibility(View.GONE);
        }
        captureManager = new CaptureManager(this, zxingBarcodeScanner);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding; CaptureManager handles the result, not this class.
        captureManager.decode();
    }

    @OnClick(R.id.btn_switch)
    public void onViewClicked() {
        // Example: on the first tap isLightOn is false, so the else branch turns the torch on and
        // shows the on icon with yellow text. Then isLightOn becomes true.
        if (isLightOn) {
            zxingBarcodeScanner.setTorchOff();
            btnSwitch.setImageResource(R.drawable.light_off);
            btnText.setText("打开闪光灯");
            btnText.setTextColor(Color.WHITE);
        } else {
            zxingBarcodeScanner.setTorchOn();
            btnSwitch.setImageResource(R.drawable.light_on);
            btnText.setText("关闭闪光灯");
            btnText.setTextColor(Color.YELLOW);
        }
        isLightOn = !isLightOn;
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

}
