/*
 * Drives a RecyclerView in one of two modes fixed by the constructor used: kind 0 lists bank
 * accounts for WithdrawCashActivity1, and kind 1 lists navigation menu entries. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on kind, so the holder created in one mode
 * is the type the bind cast expects: BankAccountViewHolder for 0, NavigationHolder otherwise. Rows
 * are read from item in both modes. Clicks are handled by c_2 listeners in bank mode and by
 * NavigationClickListener in menu mode.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.model.NavigationItemModel;
import com.quanonix.games.util.AppApplication;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects the bank-account list; every switch sends any other value, including the 1 set by
     * the menu constructor, to the navigation menu branch.
     */
    public final int kind;
    public final List item;
    public final List options;
    public final Context context;

    /**
     * Menu-mode constructor: item holds NavigationItemModel rows. In this mode the context is only
     * used for getResources() and is never cast to Activity.
     */
    public MenuAdapter(Context context2, ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 1;
        this.item = arrayList;
        this.options = arrayList2;
        this.context = context2;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of item; the ArrayList cast holds because both
        // constructors take an ArrayList.
        switch (this.kind) {
            case 0:
                return this.item.size();

            default:
                return ((ArrayList) this.item).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                BankAccountViewHolder bankAccountViewHolder = (BankAccountViewHolder) viewHolder;
                AIOLinkPaymentMethodRequestData aIOLinkPaymentMethodRequestData = (AIOLinkPaymentMethodRequestData) this.item.get(i);
                bankAccountViewHolder.nameView.setText(aIOLinkPaymentMethodRequestData.getAccountHolderName());
                bankAccountViewHolder.numberView.setText(aIOLinkPaymentMethodRequestData.getAccountNumber());
                bankAccountViewHolder.ifscView.setText(aIOLinkPaymentMethodRequestData.getIfsc());
                aIOLinkPaymentMethodRequestData.getBankName();
                // The context is cast to Activity before the null check, so it must be one. The
                // selection styling below only runs when it is a WithdrawCashActivity1, comparing
                // each account id with that activity's selectedBankId.
                Activity context = (Activity) this.context;
                if (context != null && (context instanceof WithdrawCashActivity1)) {
                    // The selected account gets a checked box, a primary_gradient background and
                    // app_primary_color text; every other row gets the reverse. Both branches set
                    // all four colours and the check state, so a recycled holder never keeps a
                    // previous row's styling.
                    if (((WithdrawCashActivity1) context).selectedBankId == aIOLinkPaymentMethodRequestData.getId()) {
                        bankAccountViewHolder.radioButton.setChecked(true);
                        bankAccountViewHolder.rootLayout.setBackgroundColor(((Activity) this.context).getResources().getColor(ColorIds.primary_gradient));
                        bankAccountViewHolder.nameView.setTextColor(((Activity) this.context).getResources().getColor(ColorIds.app_primary_color));
                        bankAccountViewHolder.numberView.setTextColor(((Activity) this.context).getResources().getColor(ColorIds.app_primary_color));
                        bankAccountViewHolder.ifscView.setTextColor(((Activity) this.context).getResources().getColor(ColorIds.app_primary_color));
                    } else {
                        bankAccountViewHolder.radioButton.setChecked(false);
                        bankAccountViewHolder.nameView.setTextColor(((Activity) this.context).getResources().getColor(ColorIds.primary_gradient));
                        bankAccountViewHolder.numberView.setTextColor(((Activity) this.context).getResources().getColor(ColorIds.primary_gradient));
                        bankAccountViewHolder.ifscView.setTextColor(((Activity) this.context).getResources().getColor(ColorIds.primary_gradient));
                        bankAccountViewHolder.rootLayout.setBackgroundColor(((Activity) this.context).getResources().getColor(ColorIds.app_primary_color));
                    }
                } else {
                    // Outside WithdrawCashActivity1 the checkbox is disabled and the row gets a
                    // fixed col_d7c86f background, while the text colours are left unchanged.
                    bankAccountViewHolder.radioButton.setEnabled(false);
                    bankAccountViewHolder.rootLayout.setBackgroundColor(((Activity) this.context).getResources().getColor(ColorIds.col_d7c86f));
                }
                CheckBox checkBox = bankAccountViewHolder.radioButton;
                // Two c_2 listeners are built with codes 4 and 5, one given the holder for the
                // checkbox and one given the account for the whole row. They are rebuilt on every
                // bind so they refer to the row currently shown.
                c_2 radioClickListener = new c_2(4, this, bankAccountViewHolder);
                checkBox.setOnClickListener(radioClickListener);
                c_2 itemClickListener = new c_2(5, this, aIOLinkPaymentMethodRequestData);
                bankAccountViewHolder.itemView.setOnClickListener(itemClickListener);
                return;

            default:
                NavigationHolder navigationHolder = (NavigationHolder) viewHolder;
                NavigationItemModel item = (NavigationItemModel) ((ArrayList) this.item).get(i);
                // The title colour is reset to white first, so a recycled holder that was
                // highlighted loses primary_gradient unless the highlight branch below sets it
                // again.
                navigationHolder.titleText.setTextColor(this.context.getResources().getColor(ColorIds.white));
                navigationHolder.titleText.setText(item.getTitle());
                navigationHolder.iconImage.setImageResource(item.icon);
                // Only the "Usage & Terms" row shows the arrow.
                if (((NavigationItemModel) ((ArrayList) this.item).get(i)).getTitle().equalsIgnoreCase("Usage & Terms")) {
                    navigationHolder.collapseIcon.setVisibility(View.VISIBLE);
                } else {
                    navigationHolder.collapseIcon.setVisibility(View.GONE);
                }
                // A row is highlighted when its title equals AppApplication.defaultScreen ignoring
                // case, or when defaultScreen is "Sports" and the title is "Sport". For example,
                // defaultScreen "casino" highlights "Casino", and "Sports" highlights "Sport".
                // Other rows have their title background cleared and their icon tinted white.
                if (!AppApplication.defaultScreen.equalsIgnoreCase(item.getTitle()) && (!AppApplication.defaultScreen.equalsIgnoreCase("Sports") || !item.getTitle().equalsIgnoreCase("Sport"))) {
                    navigationHolder.titleText.setBackground(null);
                    navigationHolder.iconImage.setColorFilter(this.context.getResources().getColor(ColorIds.white));
                } else {
                    navigationHolder.titleText.setTextColor(this.context.getResources().getColor(ColorIds.primary_gradient));
                    navigationHolder.iconImage.setColorFilter(this.context.getResources().getColor(ColorIds.primary_gradient));
                }
                // The position, holder and model are captured on each bind, so a click acts on the
                // row now shown in this holder.
                navigationHolder.itemView.setOnClickListener(new NavigationClickListener(this, i, navigationHolder, item));
                // Collapses a nested list left open on a recycled holder for any row other than
                // "Usage & Terms", and hides both arrows as INVISIBLE, which overrides the
                // GONE set above.
                if (!((NavigationItemModel) ((ArrayList) this.item).get(i)).getTitle().equalsIgnoreCase("Usage & Terms") && navigationHolder.list.getVisibility() == View.VISIBLE) {
                    navigationHolder.list.setVisibility(View.GONE);
                    navigationHolder.collapseIcon.setVisibility(View.INVISIBLE);
                    navigationHolder.expandIcon.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The layout follows kind alone and ignores the view type i, so every row in one adapter
        // uses the same layout.
        switch (this.kind) {
            case 0:
                // Child views are looked up once here and cached in the holder's fields, so
                // binding does not search the view tree again.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.banck_acc_details_adapter, recyclerView, false);
                BankAccountViewHolder bankAccountViewHolder = new BankAccountViewHolder(inflate);
                bankAccountViewHolder.nameView = (TextView) inflate.findViewById(ViewIds.txt_bank_title);
                bankAccountViewHolder.numberView = (TextView) inflate.findViewById(ViewIds.txt_acc_number);
                bankAccountViewHolder.ifscView = (TextView) inflate.findViewById(ViewIds.txt_bank_ifsc);
                bankAccountViewHolder.radioButton = (CheckBox) inflate.findViewById(ViewIds.img_radio_buttom);
                bankAccountViewHolder.rootLayout = (ConstraintLayout) inflate.findViewById(ViewIds.layout_bank_details);
                return bankAccountViewHolder;

            default:
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.sidebar_list_item, recyclerView, false);
                NavigationHolder navigationHolder = new NavigationHolder(inflate2);
                navigationHolder.collapseIcon = (ImageView) inflate2.findViewById(ViewIds.img_arrow);
                navigationHolder.iconImage = (ImageView) inflate2.findViewById(ViewIds.navigation_icon);
                navigationHolder.titleText = (TextView) inflate2.findViewById(ViewIds.navigation_title);
                navigationHolder.expandIcon = (ImageView) inflate2.findViewById(ViewIds.img_arrow_down);
                navigationHolder.list = (RecyclerView) inflate2.findViewById(ViewIds.uses_terms_rv);
                return navigationHolder;
        }
    }

    /**
     * Bank-mode constructor: item holds AIOLinkPaymentMethodRequestData rows, and options refers
     * to the same list.
     */
    public MenuAdapter(WithdrawCashActivity1 bank, ArrayList arrayList) {
        this.context = bank;
        this.kind = 0;
        this.item = arrayList;
        this.options = arrayList;
    }
}
