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

    companion object {
        /** Opens the editor; [source] names what opened it. */
        @JvmStatic
        fun newIntent(context: android.content.Context?, source: String?): android.content.Intent =
            android.content.Intent(context, EditProfileActivity::class.java).putExtra("source", source)
    }
}
