/*
 * Activity that only runs the base creation step and shows the fragment_goods layout, with no
 * further behavior of its own.
 */
package com.elnelia.merchant_platform.core.act.postage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elnelia.merchant_platform.R;

/**
 * @Description:运费
 */
public class ActPostageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goods);
    }

}
