package com.melverex.kanglishop.activity;

public class LookExpressActivity extends BaseActivity {
}
