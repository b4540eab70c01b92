/*
 * Shows the refer-and-earn screen. onCreateView hides the bonus text, copy button and share button
 * behind shimmer placeholders and starts a referAFriend request handed to ApiCallbackHandler;
 * showContent later swaps the placeholders for the real views. Once referData is set, shareToApp
 * shares its message and the copy action copies its referral code. Before that, share and copy
 * clicks show an error toast or are ignored. A single onClick routes every tappable view by
 * identity.
 */
package app.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.api.RetrofitClients;
import app.callbacks.ApiCallbackHandler;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.AioReferAFriendResponseData;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;

public class ReferEarnFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public View rootView;
    public Button shareButton;
    public ConstraintLayout copyCouponLayout;
    public TextView bonusDescText;
    public TextView couponCodeText;
    public ImageView facebookIcon;
    public ImageView twitterIcon;
    public ImageView instagramIcon;
    public ImageView shareIcon;
    public ImageView backButton;
    public TextView titleText;
    public ShimmerFrameLayout shareButtonPlaceholder;
    public ShimmerFrameLayout bonusDescPlaceholder;
    public ShimmerFrameLayout copyCouponPlaceholder;
    /**
     * Null until the referral response is stored; shareToApp and the copy action both check it.
     */
    public AioReferAFriendResponseData referData;

    // Hides the shimmer placeholders and shows the loaded content
    public static void showContent(ReferEarnFragment fragment)
    {
        fragment.shareButtonPlaceholder.setVisibility(View.GONE);
        fragment.copyCouponPlaceholder.setVisibility(View.GONE);
        fragment.bonusDescPlaceholder.setVisibility(View.GONE);

        fragment.bonusDescText.setVisibility(View.VISIBLE);
        fragment.copyCouponLayout.setVisibility(View.VISIBLE);
        fragment.shareButton.setVisibility(View.VISIBLE);
    }
    public void shareToApp(String packageName) {
        if(referData!=null) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A null or empty package leaves the intent open to any app that accepts plain
                // text; otherwise only that package is offered.
                if ((packageName != null) && (!packageName.isEmpty())) {
                    shareIntent.setPackage(packageName);
                }
                shareIntent.setType("text/plain");
                // The subject is the fixed text "AIO"; the body is the server-provided referral
                // message.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AIO");
                shareIntent.putExtra(Intent.EXTRA_TEXT, referData.getMessage());
                // Wrapped in a chooser. Any exception while starting it is caught and shown as the
                // error_tryagain toast.
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
                AppApplication.showShortToast(context, context.getResources().getString(StringIds.error_tryagain));
            }
        }else
        {
            AppApplication.showShortToast(context, context.getResources().getString(StringIds.something_went_wromg));
        }

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate( LayoutIds.fragment_refer_earn, container, false);

        couponCodeText= rootView.findViewById(ViewIds.txt_coupon_code_name);
        shareButton=rootView.findViewById(ViewIds.btn_share);
        copyCouponLayout=rootView.findViewById(ViewIds.btn_copy_couponcode);
        bonusDescText=rootView.findViewById(ViewIds.bonus_desc);

        this.bonusDescPlaceholder=rootView.findViewById(ViewIds.bonus_desc_place_holder);
        this.copyCouponPlaceholder=rootView.findViewById(ViewIds.btn_copy_couponcode_place_holder);
        this.shareButtonPlaceholder=rootView.findViewById(ViewIds.btn_share_place_holder);

        facebookIcon=rootView.findViewById(ViewIds.img_facebook);
        twitterIcon=rootView.findViewById(ViewIds.img_twitter);
        instagramIcon=rootView.findViewById(ViewIds.img_insta);
        shareIcon=rootView.findViewById(ViewIds.img_share);
        backButton=rootView.findViewById(ViewIds.navigateBack);
        titleText=rootView.findViewById(ViewIds.tvTitle);

        // This fragment is the one listener for all seven clickable views, and onClick tells them
        // apart by reference.
        backButton.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        copyCouponLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        titleText.setText("Refer and Earn");

        // INVISIBLE rather than GONE keeps the views' space in the layout, so showing them later
        // does not shift the screen.
        bonusDescText.setVisibility(View.INVISIBLE);
        copyCouponLayout.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);

        shareButtonPlaceholder.setVisibility(View.VISIBLE);
        copyCouponPlaceholder.setVisibility(View.VISIBLE);
        bonusDescPlaceholder.setVisibility(View.VISIBLE);

        // context comes from onCreate, which the fragment lifecycle runs before onCreateView.
        String referralApi = context.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken= AppApplication.getAuthTokenValue(context);
        AIOServicesInterface aiosi = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class);

        Call referCall = aiosi.referAFriend(referralApi, authToken);
        // The request runs asynchronously; the result goes to ApiCallbackHandler together with
        // this fragment.
        referCall.enqueue(new ApiCallbackHandler(ReferEarnFragment.this,context, 7));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if(view == shareButton) {
            PackageManager pm=getActivity().getPackageManager();
            // Both flags start true and are cleared when getPackageInfo throws
            // NameNotFoundException. The first installed package wins: with only com.whatsapp.w4b
            // present, that package is used, and with neither present the click does nothing.
            boolean whatsappAppInstalled = true;
            boolean w4bAppInstalled=true;
            try {
                pm.getPackageInfo("com.whatsapp", 0);

            } catch (PackageManager.NameNotFoundException e) {
                whatsappAppInstalled = false;
               }
            try {
                pm.getPackageInfo("com.whatsapp.w4b", 0);

            } catch (PackageManager.NameNotFoundException e) {
                w4bAppInstalled = false;
            }
            if (whatsappAppInstalled) {
                shareToApp("com.whatsapp");
            } else if (w4bAppInstalled) {
                shareToApp("com.whatsapp.w4b");
            }
        }
        else if(view==copyCouponLayout){
            // Without loaded data the click is silently ignored. With it, the referral code goes
            // to the clipboard and a toast confirms.
            if(referData!=null)
            {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("kd.m", referData.getReferralCode());
                clipboard.setPrimaryClip(clip);
                AppApplication.showShortToast(context, context.getResources().getString(StringIds.coupon_code_copied));
            }

        }
        else if(view==facebookIcon)
        {
            shareToApp("com.facebook.katana");
        }
        else if(view==instagramIcon)
        {
            shareToApp("com.instagram.android");
        }
        else if(view==twitterIcon)
        {
            shareToApp("com.twitter.android");
        }
        else if(view==shareIcon)
        {
            // Null means no target package, so the chooser lists every app that accepts plain
            // text.
            shareToApp(null);
        }
        else if(view==backButton)
        {
            // Finishes the whole host activity rather than popping this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
        }
    }
}
