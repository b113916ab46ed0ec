/*
 * Binds a list of product options to rows that show the option's name plus either a date field or
 * a dropdown, chosen by the option's type. Date rows open a picker seeded from the one shared
 * calendar `cal`, and they show the picked date as MM/dd/yyyy. Dropdown rows list the option's
 * values. Both kinds of row report a price and prefix pair to `mOptionItemListener`, so the
 * listener always receives the latest choice from whichever row changed.
 */
package com.beltalix.shop.ui.product

import android.app.Activity
import android.app.DatePickerDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.product.model.ProductOption
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProductOptionsAdapter(private val activity: Activity, private val options : List<ProductOption>, mComingOptionItemListener: OptionItemListener): RecyclerView.Adapter<ProductOptionsAdapter.OptionsHolder>() {
    class OptionsHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Each view is looked up on first access and then cached for the life of the holder.
         */
        val title : TextView by lazy {itemView.findViewById<TextView>(R.id.tvOptionName)}
        val subOptions : Spinner by lazy {itemView.findViewById<Spinner>(R.id.spProductOptions)}
        val date: TextView by lazy {itemView.findViewById<TextView>(R.id.edtDate)}
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): OptionsHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.product_detail_option_item,parent ,false)
        return OptionsHolder(view)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: OptionsHolder?, position: Int) {
        holder?.title?.text = options[position].name

        // Only the exact lowercase type "date" takes this branch; any other type, including
        // "Date", gets the dropdown.
        if (options[position].type == "date" ){
            holder?.date?.visibility = View.VISIBLE
            holder?.subOptions?.visibility = View.GONE
            holder?.date?.setOnClickListener {
                // The picker opens on `cal`'s current date, and the chosen date is written back
                // into `cal`. Any date row opened later therefore starts from the last picked
                // date.
                DatePickerDialog(activity, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, monthOfYear)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "MM/dd/yyyy"
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    holder?.date?.text = sdf.format(cal.time)
                    // A picked date carries no price, so it sends the same ("false", "-") pair as
                    // an empty dropdown selection.
                    mOptionItemListener.onOptionItemClicked("false","-")
                }, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show()

            }
        }
        else {
            holder?.date?.visibility = View.GONE
            holder?.subOptions?.visibility = View.VISIBLE
            // Prices, prefixes and labels all map the same `optionValue` list in order, so they
            // line up index for index.
            var subOptionPrice = options[position].optionValue.map {
                it.price
            }

            var subOptionPrefix = options[position].optionValue.map {
                it.pricePrefix
            }

            // Values whose price is "false" are listed by name only
            val subOptions = options[position]
                .optionValue.map {
                    // For example, name "Red", price "5" and prefix "+" give the label "Red 5 +",
                    // while price "FALSE" gives just "Red".
                    if (it.price.equals("false", ignoreCase = true))
                        it.name
                    else
                        it.name+" "+it.price+" "+it.pricePrefix
                }

            val adapter = ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_dropdown_item, subOptions)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            holder?.subOptions?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    mOptionItemListener.onOptionItemClicked("false", "-")
                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    mOptionItemListener.onOptionItemClicked(subOptionPrice[holder?.subOptions?.selectedItemPosition!!],subOptionPrefix[holder?.subOptions?.selectedItemPosition!!])
                }

            }
            holder?.subOptions?.adapter = adapter
            // Resetting to the first entry on every bind stops a recycled row from keeping another
            // option's position.
            holder?.subOptions?.setSelection(0)
        }
    }

    val mOptionItemListener: OptionItemListener = mComingOptionItemListener
    /**
     * This single calendar, which starts at the current time, is shared by every date row.
     */
    var cal = Calendar.getInstance()
}
