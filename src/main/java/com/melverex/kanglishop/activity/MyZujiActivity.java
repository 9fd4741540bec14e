package com.melverex.kanglishop.activity;

public class MyZujiActivity extends BaseActivity {
}
