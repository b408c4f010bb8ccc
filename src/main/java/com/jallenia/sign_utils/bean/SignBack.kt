package com.jallenia.sign_utils.bean

/** Posted when the red-packet page closes, so the main screen goes on with its pop-ups. */
class SignBack
