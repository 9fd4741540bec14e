package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.BaseActivity;

public class ApplyActivity extends BaseActivity {
}
