package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.BaseActivity;

public class CheckingActivity extends BaseActivity {
}
