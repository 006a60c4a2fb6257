package com.application.zomato.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/** Edits the user's profile; the save button saves it. */
class EditProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditProfileBinding
    lateinit var presenter: EditProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(this)
        presenter = EditProfilePresenter(this)
        binding.saveContainer.setOnClickListener(DispatchingClickListener(this, 5))
        setContentView(binding.root)
    }
}
