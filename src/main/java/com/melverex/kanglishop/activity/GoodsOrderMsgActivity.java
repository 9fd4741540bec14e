package com.melverex.kanglishop.activity;

public class GoodsOrderMsgActivity extends BaseActivity {
}
