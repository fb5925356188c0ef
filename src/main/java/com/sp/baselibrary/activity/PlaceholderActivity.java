package com.sp.baselibrary.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 分屏(折叠屏)模式下主页右侧的空白占位页
 */
public class PlaceholderActivity extends AppCompatActivity {
}
