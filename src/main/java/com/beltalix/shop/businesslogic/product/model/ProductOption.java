/*
 * Describes one product option as Gson reads it from JSON: its id, name, type and an array of
 * option values. It can also travel as a Parcelable. writeToParcel writes the three strings with
 * writeValue and then the array with writeTypedArray, and CREATOR reads them back in the same
 * order, so adding a field means changing both in step.
 */
package com.beltalix.shop.businesslogic.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one option of a product: a list of values, or a date when type is "date".
 * optionValue is an array, indexed by the selected spinner position.
 */
public class ProductOption implements Parcelable {

    @SerializedName("product_option_id")
    @Expose
    private String productOptionId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Starts as an empty array rather than null, so an option parsed without an "option_value" key
     * still parcels and can be iterated.
     */
    @SerializedName("option_value")
    @Expose
    private OptionValue[] optionValue = new OptionValue[0];

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<ProductOption> CREATOR = new Creator<ProductOption>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ProductOption createFromParcel(Parcel in) {
            ProductOption instance = new ProductOption();
            instance.productOptionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            // createTypedArray reads the length and then each element through OptionValue.CREATOR,
            // which matches writeTypedArray in writeToParcel. An array that was null when written
            // comes back as null.
            instance.optionValue = in.createTypedArray(OptionValue.CREATOR);
            return instance;
        }

        public ProductOption[] newArray(int size) {
            return (new ProductOption[size]);
        }

    };

    public String getProductOptionId() {
        return productOptionId;
    }

    public void setProductOptionId(String productOptionId) {
        this.productOptionId = productOptionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OptionValue[] getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(OptionValue[] optionValue) {
        this.optionValue = optionValue;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productOptionId);
        dest.writeValue(name);
        dest.writeValue(type);
        dest.writeTypedArray(optionValue, flags);
    }

    public int describeContents() {
        return 0;
    }

}
