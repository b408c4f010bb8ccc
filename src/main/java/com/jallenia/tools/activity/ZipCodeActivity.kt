package com.jallenia.tools.activity

/** The postcode lookup is the tools' one; the app hands it its own layout. */
typealias ZipCodeActivity = com.ralterix.android.tools.widget.zipcode.ZipCodeActivity
