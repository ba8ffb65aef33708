package com.hl.arch.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

private const val KEY_FRAGMENT_CLASS = "com.hl.arch.base.FRAGMENT_CLASS"
private const val KEY_FRAGMENT_ARGS = "com.hl.arch.base.FRAGMENT_ARGS"

/**
 * Shows the fragment class named in its intent, with the intent's arguments, as its whole content.
 */
open class FragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val className = requireNotNull(intent.getStringExtra(KEY_FRAGMENT_CLASS))
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = intent.getBundleExtra(KEY_FRAGMENT_ARGS)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}

/**
 * Opens fragmentClass with args in a containerClass activity.
 */
fun Context.startFragment(
    fragmentClass: Class<out Fragment>,
    containerClass: Class<out Activity>,
    args: Bundle?
) {
    val intent = Intent(this, containerClass)
        .putExtra(KEY_FRAGMENT_CLASS, fragmentClass.name)
        .putExtra(KEY_FRAGMENT_ARGS, args)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@JvmName("startFragmentFrom")
fun startFragment(
    context: Context,
    fragmentClass: Class<out Fragment>,
    containerClass: Class<out Activity>,
    args: Bundle?
) = context.startFragment(fragmentClass, containerClass, args)

/**
 * Opens fragmentClass with args in a FragmentContainerActivity.
 */
fun Fragment.startFragment(fragmentClass: Class<out Fragment>, args: Bundle?) =
    requireContext().startFragment(fragmentClass, FragmentContainerActivity::class.java, args)
