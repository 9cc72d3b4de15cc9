/*
 * Compound view that shows up to five country flags in a row, overlapping by a negative end
 * margin, with a "+N" counter for countries beyond five. setCountries drives everything: it fills
 * flags in list order, hides unused slots, clears the overlap after the last visible flag and
 * sizes the counter text.
 */
package com.miveza.esimcarrierapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.miveza.esimcarrierapp.R
import databinding.ViewSupportedCountriesBinding
import settings.CountryFlags
import id.toPx

class SupportedCountriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSupportedCountriesBinding

    private val countryIcons: List<ImageView>

    init {
        // Inflated without attaching, then added as a child of this layout before binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_supported_countries, this, false)
        addView(view)

        binding = ViewSupportedCountriesBinding.bind(view)

        // The order here fixes which country lands in which slot.
        countryIcons = listOf(
            binding.ivCountryOne,
            binding.ivCountryTwo,
            binding.ivCountryThree,
            binding.ivCountryFour,
            binding.ivCountryFive
        )
    }

    @SuppressLint("SetTextI18n")
    fun setCountries(countries: List<String>) {
        countryIcons.forEachIndexed { index, imageView ->
            if (index < countries.size) {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(CountryFlags.getFlagDrawable(context, countries.get(index)))

                (imageView.layoutParams as MarginLayoutParams).apply {
                    // The negative end margin pulls the next view over this flag.
                    marginEnd = (-8).toPx
                    imageView.layoutParams = this
                }
            } else {
                imageView.visibility = View.GONE

                // With three countries, slots 3 and 4 hide, and slot 2's margin returns to 0 so
                // the last visible flag does not overlap the next view.
                if (index > 0)
                    (countryIcons[index - 1].layoutParams as MarginLayoutParams).apply {
                        marginEnd = 0
                        countryIcons[index - 1].layoutParams = this
                    }
            }
        }

        if (countries.size > countryIcons.size) {
            binding.tvAdditionalCountries.apply {
                // Eight countries give "+3".
                text = "+${countries.size - countryIcons.size}"
                visibility = View.VISIBLE

                val titleLength = this.text.length
                (countryIcons.last().layoutParams as MarginLayoutParams).apply {
                    marginEnd = (-8).toPx
                    // textSize resolves to the counter TextView, not the layout params; a
                    // two-character count such as +3 gets 11, +10 to +99 get 9, and longer counts
                    // get 6.
                    textSize = if (titleLength == 2) {
                        11F
                    } else if (titleLength <= 3) {
                        9F
                    } else {
                        6F
                    }

                    countryIcons.last().layoutParams = this
                }
            }
        } else {
            binding.tvAdditionalCountries.visibility = View.GONE
        }
    }
}
