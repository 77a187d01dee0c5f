/*
 * Plain AppCompatActivity subclass that other screens can extend.
 */
package com.evbelor.basic.page

import androidx.appcompat.app.AppCompatActivity

open class STBasicActivity : AppCompatActivity()
