package com.jallenia.base.data.bean

/** The saved request configuration (SAVE_REQUEST_CONFIG); nothing reads its fields. */
class AppConfig
