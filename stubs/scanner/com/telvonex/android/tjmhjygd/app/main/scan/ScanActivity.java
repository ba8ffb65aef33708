package com.telvonex.android.tjmhjygd.app.main.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.utils.ScanMgr;

/**
 * Stand-in for the camera QR scanner (a device): answers ScanMgr's scan action and hands back the code typed into
 * its field as the scan result.
 */
public class ScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        EditText input = findViewById(R.id.scan_code_input);
        findViewById(R.id.scan_code_confirm).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(ScanMgr.CODED_CONTENT, input.getText().toString()));
            finish();
        });
    }
}
