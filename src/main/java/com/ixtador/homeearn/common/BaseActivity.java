/*
 * Activity base for this app; it only defers to BaseLibActivity and adds no behavior of its own.
 */
package com.ixtador.homeearn.common;

import android.os.Bundle;

import com.ixtador.library.base.BaseLibActivity;

public class BaseActivity extends BaseLibActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
