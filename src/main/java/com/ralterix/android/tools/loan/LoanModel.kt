package com.ralterix.android.tools.loan

/** A row of a repayment schedule: month number, total, principal, interest. */
data class LoanModel(val str1: String, val str2: String, val str3: String, val str4: String)
