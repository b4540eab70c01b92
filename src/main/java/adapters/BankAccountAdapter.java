/*
 * Fills RecyclerView rows from one of two lists, chosen once by the viewType passed to the
 * constructor. One list holds bank accounts, each shown with a name, holder name, logo and an
 * enable switch; the other holds navigation entries with an icon and a title. onCreateViewHolder
 * inflates the layout for that kind and keeps its child views in a holder, onBindViewHolder casts
 * the element at the row's position to the matching model and writes it into those views, and
 * getItemCount reports the list size. The list and context are kept as passed and read on every
 * bind, so list changes appear only after the RecyclerView rebinds.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.ui.ClickHandler;

import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.model.NavigationItemModel;

import java.util.List;

/**
 * The element type is left raw: each element is cast on bind, to AIOLinkPaymentMethodRequestData
 * when viewType is 0 and to NavigationItemModel otherwise, so a list holding the other kind fails
 * with ClassCastException on the first bind.
 */
public final class BankAccountAdapter extends RecyclerView.Adapter {

    // Selects which list this adapter shows: 0 = linked bank accounts, otherwise navigation menu items
    public final int viewType;
    /**
     * Cast to Activity whenever a bank logo is loaded, so for viewType 0 it must be an Activity
     * instance; the navigation kind never reads it.
     */
    public final Context context;
    /**
     * Held by reference, not copied; the row count and every bound row come straight from it, so
     * it must not be null and edits to it show only after the adapter is notified.
     */
    public final List items;

    /**
     * The third argument fixes the row kind for the adapter's whole life, since viewType is final
     * and every method switches on it.
     */
    public BankAccountAdapter(Context context, List items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * Ignores the viewType argument RecyclerView passes and switches on the field instead, so all
     * rows of one adapter share one layout and one holder class. Views are looked up once here and
     * kept in the holder, so binding does no findViewById per row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.manage_banck_acc_adapter, parent, false);
                // The holder is built first and its view fields are filled afterwards;
                // onBindViewHolder reads titleView, subtitleView, iconView, switchView and
                // dividerView, so a lookup that finds nothing leaves null and the later bind
                // throws.
                SwitchViewHolder vh = new SwitchViewHolder(v);
                vh.titleView = v.findViewById(ViewIds.txt_bank_title);
                vh.subtitleView = v.findViewById(ViewIds.txt_banktype);
                vh.iconView = v.findViewById(ViewIds.img_bank);
                vh.switchView = v.findViewById(ViewIds.switch_bank_details);
                ConstraintLayout cardLayout = v.findViewById(ViewIds.cardlayout_bank_details);
                vh.dividerView = v.findViewById(ViewIds.viewDisableLayout);
                return vh;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sidebar_list_menu_item, parent, false);
                // Same pattern for the navigation kind: only image and titleText are read during
                // binding, so these are the lookups the layout must satisfy.
                TitleImageViewHolder tihvh = new TitleImageViewHolder(view);
                ImageView imgAroow = view.findViewById(ViewIds.img_arrow_1);
                tihvh.image = view.findViewById(ViewIds.navigation_icon_1);
                tihvh.titleText = view.findViewById(ViewIds.navigation_title_1);
                return tihvh;
        }
    }

    /**
     * Runs for each row shown and again for each recycled row, so every view a branch touches is
     * rewritten from the element at position; anything a branch skips keeps the value from the
     * row's earlier use.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // Both casts assume viewType 0 paired with a list of
                // AIOLinkPaymentMethodRequestData and a holder from the matching creation branch;
                // position comes from RecyclerView and lies between 0 and size minus one.
                SwitchViewHolder vh = (SwitchViewHolder) holder;
                AIOLinkPaymentMethodRequestData model = (AIOLinkPaymentMethodRequestData) this.items.get(position);
                // Both branches set both the checked state and the overlay visibility, so a
                // recycled row never keeps the previous account's values. An enabled flag of 1
                // takes the first branch; 0 or any other value takes the second. A recycled row's
                // listener belongs to the account it showed before, so it is dropped first.
                vh.switchView.setOnCheckedChangeListener(null);
                if (model.getIsEnabled() == 1) {
                    vh.switchView.setChecked(false);
                    vh.dividerView.setVisibility(View.GONE);
                } else {
                    vh.switchView.setChecked(true);
                    vh.dividerView.setVisibility(View.VISIBLE);
                }
                // Bank name becomes the title and account holder name the subtitle, both rewritten
                // on every bind.
                vh.titleView.setText(model.getBankName());
                vh.subtitleView.setText(model.getAccountHolderName());
                // The overlay gets a fresh click listener on each bind, built from this adapter
                // and the current holder, replacing the one set when the row last showed another
                // account.
                vh.dividerView.setOnClickListener(new c_2(9, this, vh));
                // The listener is attached only after setChecked above, so the state applied
                // during binding is delivered to no account's listener.
                vh.switchView.setOnCheckedChangeListener(new BankAccountSwitchListener(this, model, vh));
                // A logo is chosen only when a bank name exists; with a null name no drawable is
                // set and the icon view keeps the image it last showed.
                if (model.getBankName() != null) {
                    // Each test compares the whole name ignoring case, and the first match wins:
                    // "hdfc bank" picks the HDFC image, while "HDFC Bank Ltd" matches no entry and
                    // falls to the default at the end. Because matches are whole-string, "Bank of
                    // India" and "State Bank of India" never shadow each other despite sharing
                    // words.
                    if (model.getBankName().equalsIgnoreCase("State Bank of India")) {
                        // Every branch, the default included, loads its drawable through the
                        // Activity's resources, so a non-Activity context throws
                        // ClassCastException for any non-null bank name.
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.state_bank_of_india_img));
                    } else if (model.getBankName().equalsIgnoreCase("ICICI Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.icici_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("HDFC Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.hdfc_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Axis Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.axis_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Abhyudaya Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.abhyudaya_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Allahabad Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.allahabad_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Andhra Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.andhra_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Apna Sahakari Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.apna_sahakari_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Bank of Baroda")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.bank_of_baroda_img));
                    } else if (model.getBankName().equalsIgnoreCase("Dena Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.dena_bank));
                    } else if (model.getBankName().equalsIgnoreCase("Bank of India")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.bank_of_india_img));
                    } else if (model.getBankName().equalsIgnoreCase("Bharatiya Mahila Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.bharatiya_mahila_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Central Bank of India")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.central_bank_of_india_img));
                    } else if (model.getBankName().equalsIgnoreCase("Canara Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.canara_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Corporation Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.corporation_bank));
                    } else if (model.getBankName().equalsIgnoreCase("DCB Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.dcb_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Federal Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.federal_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Gujarat State Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.gujarat_state_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("HASTI Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.hasti_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("IDBI")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.idbi_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Indian Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.indian_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Indusind Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.indusind_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Indian Overseas Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.indian_overseas_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Janata Sahakari Bank (Pune)")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.janata_sahakari_bank_pune));
                    } else if (model.getBankName().equalsIgnoreCase("Karnataka Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.karnataka_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Kotak Mahindra Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.kotak_mahindra_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Karur Vysya Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.karur_vysya_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Bank of Maharashtra")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.bank_of_maharashtra_img));
                    } else if (model.getBankName().equalsIgnoreCase("Mehsana Urban Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.mehsana_urban_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("NKGSB Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.nkgsb_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Nainital Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.nainital_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Oriental Bank of Commerce")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.oriental_bank_of_commerce_img));
                    } else if (model.getBankName().equalsIgnoreCase("Punjab & Maharashtra Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.punjab_and_maharashtra_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Punjab & Sind Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.punjab_and_sind_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Punjab National Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.punjab_national_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("RBL Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.rbl_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("State Bank of Hyderabad")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.state_bank_of_hyderabad_img));
                    } else if (model.getBankName().equalsIgnoreCase("State Bank of Mysore")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.state_bank_of_mysore_img));
                    } else if (model.getBankName().equalsIgnoreCase("State Bank of Travancore")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.state_bank_of_travancore_img));
                    } else if (model.getBankName().equalsIgnoreCase("South Indian Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.south_indian_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Saraswat Co-operative Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.saraswat_co_operative_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("State Bank of Patiala")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.state_bank_of_patiala_img));
                    } else if (model.getBankName().equalsIgnoreCase("Syndicate Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.syndicate_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Tamilnad Mercantile Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.tamilnad_mercantile_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Union Bank of India")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.union_bank_of_india_img));
                    } else if (model.getBankName().equalsIgnoreCase("UCO Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.uco_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("United Bank of India")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.united_bank_of_india_img));
                    } else if (model.getBankName().equalsIgnoreCase("Vijaya Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.vijaya_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("ING Vysya Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.ing_vysya_bank_img));
                    } else if (model.getBankName().equalsIgnoreCase("Yes Bank")) {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.yes_bank_img));
                    } else {
                        vh.iconView.setImageDrawable(((Activity) this.context).getResources().getDrawable(DrawableRes.dummy_bank_img));
                    }
                }
                // Returning here ends the bank-account branch so control never reaches the
                // navigation code below.
                return;
            default:
                // Navigation branch: the element must be a NavigationItemModel and the holder a
                // TitleImageViewHolder from the default creation branch.
                TitleImageViewHolder thvh = (TitleImageViewHolder) holder;
                NavigationItemModel model1 = (NavigationItemModel) this.items.get(position);
                thvh.titleText.setText(model1.getTitle());
                // The icon field goes straight to setImageResource, so it must hold a drawable
                // resource id.
                thvh.image.setImageResource(model1.icon);
                // A new ClickHandler carrying this row's position, the constant 5 and this adapter
                // is created on every bind and set on the whole row, replacing the handler from
                // the row's earlier use. The position is captured at bind time, so it stays right
                // only while the list is not reordered without a rebind.
                ClickHandler itemClick=new ClickHandler(position,5,this);
                thvh.itemView.setOnClickListener(itemClick);
                return;
        }
    }

    /**
     * Both branches return the list size, so the count is the same whichever kind is shown, and a
     * null list throws here.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

}
