/*
 * Empty open base that PTPActivity extends; it adds nothing to AppCompatActivity.
 */
package com.kotlin.ui

import android.support.v7.app.AppCompatActivity

open class KTBaseActivity : AppCompatActivity() {
}
