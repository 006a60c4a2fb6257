package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReportErrorInitModel

/** The page where a user reports a wrong detail of a restaurant ("res_id") as the init model asks. */
class ReportError : AppCompatActivity() {
    val initModel: ReportErrorInitModel?
        get() = intent?.getSerializableExtra("init_model") as? ReportErrorInitModel

    val resId: Int
        get() = intent?.getIntExtra("res_id", 0) ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.widget.FrameLayout(this))
    }
}
