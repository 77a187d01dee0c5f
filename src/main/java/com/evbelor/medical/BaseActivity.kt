/*
 * Open base activity that adds nothing to AppCompatActivity for now.
 */
package com.evbelor.medical

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
