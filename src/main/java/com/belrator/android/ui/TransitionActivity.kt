package com.belrator.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dispatch7.DispatchTask

/** A screen that only passes on: it brings back MainActivity and closes (app.dispatch7.DispatchTask kind 4). */
class TransitionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DispatchTask(this, 4).run()
    }
}
