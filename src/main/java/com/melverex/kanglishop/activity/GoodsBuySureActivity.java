package com.melverex.kanglishop.activity;

public class GoodsBuySureActivity extends BaseActivity {
}
