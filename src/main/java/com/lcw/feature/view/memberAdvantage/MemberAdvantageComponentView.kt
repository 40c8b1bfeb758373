/*
 * Inflates a member-advantage layout into this view, requires each of its child views, and wraps
 * them in a binding. After that, initMemberAdvantageComponentResource takes a map from string id
 * to text and writes the title and button texts. It wires two clickable views to the stored
 * sign-up and login listeners, and feeds the advantage texts to a ViewPager2 that a circle
 * indicator follows. setModelHelper builds that map from LocalizedStrings and hands it over.
 * Listeners may be set before or after the texts, because the click handlers read the listener
 * fields only when a click happens.
 */
package com.lcw.feature.view.memberAdvantage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.locale.LocalizedStrings
import app.view.binding.ProductBoxBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import extensions.findChildViewById
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.relex.circleindicator.CircleIndicator3

/**
 * Has only a (Context, AttributeSet?) constructor, so code that creates it directly passes null
 * for attrs.
 */
class MemberAdvantageComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs) {
    /**
     * Null until set; a click then does nothing, because the handlers call it with ?.invoke.
     */
    private var signUpClickListener: (() -> Unit)? = null
    private var loginClickListener: (() -> Unit)? = null

    private val binding: ProductBoxBinding

    init {
        // Inflated with this as root, so the children are attached to this view and the lookups
        // below search it.
        LayoutInflater.from(context).inflate(R.layout.member_advantage_component, this)
        // Each required child is fetched and cast. A missing one throws a NullPointerException
        // naming the resource, so a broken layout fails at construction rather than later at a
        // click.
        val btnSignUp = findChildViewById(R.id.btnSignUp, this) as LcwButtonPrimary?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnSignUp))
        val ciMemberAdvantage = findChildViewById(R.id.ciMemberAdvantage, this) as CircleIndicator3?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ciMemberAdvantage))
        val tvAlreadyMember = findChildViewById(R.id.tvAlreadyMember, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvAlreadyMember))
        val tvLogin = findChildViewById(R.id.tvLogin, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLogin))
        val tvMemberAdvantageTitle = findChildViewById(R.id.tvMemberAdvantageTitle, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMemberAdvantageTitle))
        val tvPossibility = findChildViewById(R.id.tvPossibility, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvPossibility))
        val vpMemberAdvantage = findChildViewById(R.id.vpMemberAdvantage, this) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vpMemberAdvantage))
        binding = ProductBoxBinding(
            this,
            btnSignUp,
            ciMemberAdvantage,
            tvAlreadyMember,
            tvLogin,
            tvMemberAdvantageTitle,
            tvPossibility,
            vpMemberAdvantage,
        )
    }

    /**
     * Replaces any earlier login listener; the new one is used on the next click even if the texts
     * were already set up.
     */
    fun setLoginClickListener(listener: () -> Unit) {
        loginClickListener = listener
    }

    fun setSignUpClickListener(listener: () -> Unit) {
        signUpClickListener = listener
    }

    /** The texts from the app's strings (the order tracking screen's form of initMemberAdvantageComponentResource). */
    fun setModelHelper(strings: LocalizedStrings) = initMemberAdvantageComponentResource(
        MainScope(),
        listOf(
            R.string.whyBecomeMember, R.string.or, R.string.areYouAlreadyMember, R.string.login, R.string.register,
            R.string.firstToKnowAboutDiscounts, R.string.freeShippingOnFirstPurchase, R.string.ableToCashOnDelivery,
        ).associateWith { strings.getString(it) },
    )

    /**
     * Puts the texts in place from [resources] (string id to its text): the title, the advantages
     * that the pager pages through, the sign-up button and the login line; the buttons call the
     * listeners set on this view.
     */
    fun initMemberAdvantageComponentResource(coroutineScope: CoroutineScope, resources: Map<Int, String>) {
        (binding.descriptionText as LcwTextView).text = resources[R.string.whyBecomeMember]
        (binding.quickLookButton as LcwTextView).text = resources[R.string.or]
        (binding.firstPriceText as LcwTextView).text = resources[R.string.areYouAlreadyMember]
        (binding.brandText as LcwTextView).text = resources[R.string.login]
        (binding.imagePager as LcwButtonPrimary).text = resources[R.string.register]
        // The lambda reads the field at click time instead of capturing the current listener.
        binding.imagePager.setOnClickListener { signUpClickListener?.invoke() }
        binding.brandText.setOnClickListener { loginClickListener?.invoke() }
        // Advantage ids with no entry in the map are dropped, so a map holding only two of the
        // three ids gives a two-page pager.
        val advantages = listOf(
            R.string.firstToKnowAboutDiscounts,
            R.string.freeShippingOnFirstPurchase,
            R.string.ableToCashOnDelivery,
        ).mapNotNull { resources[it] }
        val pager = binding.priceText as ViewPager2
        // A new adapter is built on every call, replacing the pager's previous one and capturing
        // this call's advantages list.
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LcwTextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as LcwTextView).text = advantages[position]
            }

            // The page count equals the number of advantages kept above, from zero to three.
            override fun getItemCount() = advantages.size
        }
        (binding.favoriteButton as CircleIndicator3).setViewPager(pager)
    }
}
