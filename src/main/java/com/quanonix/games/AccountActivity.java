/*
 * Account screen: shows wallet balances, profile details and a paged transaction history, and lets
 * the user replace the profile photo from the camera or the gallery. onCreate binds the views,
 * routes every click to onClick and sets up the RecyclerView over the transactions list. It then
 * starts the balance and profile requests and loads the first page at offset transactions.size().
 * A photo change runs click, then a permission check or request, then openCamera or pickImage,
 * then onActivityResult, which fills imagePath and runs ProfileUpdateTask behind a loading dialog.
 * Request code 2241 serves both the camera permission and the capture, while 2925 and 18178 serve
 * the gallery permission and pick.
 */
package com.quanonix.games;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TransactionAdapter;

import app.api.RetrofitClients;

import app.callbacks.AccountApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.PaginationScrollListener;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import app.callbacks.VisibilityUpdateCallback;

import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.util.AppApplication;

import androidx.core.app.ActivityCompat;
import compat.ProfileUpdateTask;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import logging.Logger2;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

public class AccountActivity extends MainActivity implements View.OnClickListener {
    public AppCompatButton depositButton;
    public TextView currentAmountTV;
    public TextView depositAmountTV;
    public TextView winningAmountTV;
    public TextView bonusAmountTV;
    public TextView lockedBonusAmountTV;
    public TextView errorTV;
    public TextView profileUsernameTV;
    public TextView profileEmailTV;
    /**
     * Set to this in onCreate and used as the Context for requests, toasts and the cursor loader.
     */
    public AccountActivity acctivityContext;
    public ImageView profileIV1;

    public static final int ZERO_VALUE3;
    static {
        ZERO_VALUE3 = 0;
    }
    public ImageView withdrawInfo;
    public ImageView bonusInfo;
    public ImageView lockedBonusInfo;
    public ImageView imgBack;
    public ImageView depositInfoIcon;
    public JoshProfileDetailsResponseData profileDetails;

    public LinearLayout ll_headers;
    public RecyclerView historyRecyclerView;

    public ConstraintLayout shimmerLayout;
    public ConstraintLayout parentLayout;

    public PaginationScrollListener paginationListener;

    public TransactionAdapter transactionAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the loaded transactions. It is handed to the adapter, and its size is both the offset
     * of the first page and the count saved into the pagination listener on pause.
     */
    public final ArrayList transactions = new ArrayList();
    /**
     * Absolute path of the chosen photo. openCamera sets it before the capture starts, and
     * onActivityResult sets it from a gallery Uri; it is null until then, and null again if a
     * gallery Uri cannot be resolved.
     */
    public String imagePath = null;

    public final void fetchBalance() {
        AccountActivity accountActivity = this.acctivityContext;
        // Balance request with the server key and stored auth token; its response goes to
        // AccountApiCallback with mode 0, while fetchProfile uses mode 2.
        AppApplication.getRummyBalanceCall(accountActivity.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(accountActivity)).enqueue(new AccountApiCallback(this, accountActivity, 0));
    }

    public final void fetchProfile() {
        AccountActivity accountActivity = this.acctivityContext;
        Call call = AppApplication.getProfileDetailsCall(accountActivity.getResources().getString(StringIds.app_rb_server_api_key), AppApplication.getAuthTokenValue(accountActivity));
        Logger2.log(com.quanonix.games.AccountActivity.class.getName(), call.request().url().toString());
        call.enqueue(new AccountApiCallback(this, accountActivity, 2));
    }

    /**
     * Resolves a content Uri to the file path in its DATA column. loadInBackground runs on the
     * calling thread. A Uri without a file path there (the photo picker's, API 33 and above) is
     * copied into the cache and that copy's path returned.
     */
    public final String getPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(acctivityContext, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        String result = null;
        if (cursor != null) {
            // getColumnIndex returns -1 when the provider has no DATA column, and moveToFirst
            // fails on an empty cursor; either case leaves result null and falls through to the
            // copy.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0 && cursor.moveToFirst()) {
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        if (result == null) {
            // The copy always uses the same cache file name, so each pick overwrites the previous
            // copy.
            File copy = new File(getCacheDir(), "picked_profile_image");
            try (java.io.InputStream in = getContentResolver().openInputStream(contentUri);
                 java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                result = copy.getAbsolutePath();
            } catch (java.io.IOException | RuntimeException e) {
                Log.e("com.quanonix.games.AccountActivity", "cannot read the picked image", e);
            }
        }
        return result;
    }

    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and imagePath keeps its old
        // value.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // Create a File object for the output image
            File photoFile = null;
            // Photos go to an app-named folder under the app's own external Pictures directory,
            // created on first use; the millisecond timestamp keeps each file name distinct.
            File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(StringIds.app_name));
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            long timeStamp = System.currentTimeMillis();
            photoFile = new File(mediaStorageDir, "tez_" + timeStamp + "profileimage" + ".jpg");
            // Recorded before the capture starts because the camera writes to the file itself, and
            // the 2241 result reads only this field.
            imagePath = photoFile.getAbsolutePath();
            // Create the Uri for the output image using FileProvider
            Uri outputUri = FileProvider.getUriForFile(this, getPackageName() + ".GenericFileProvider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            // Grants the camera app write access to the content Uri so it can fill the file.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, 2241);
        }
    }

    public final void pickImage() {
        // API 33 and above use the system photo picker, while older versions pick from the
        // external images collection; both return through request code 18178.
        Intent intent = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? new Intent(MediaStore.ACTION_PICK_IMAGES)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, 18178);
    }

    public final void showPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Required");
        builder.setMessage(message);
        // Opens this app's details page in system settings, where a permanently denied permission
        // can be granted again.
        builder.setPositiveButton("Open Settings", (dialog, which) -> {
            android.net.Uri uri = android.net.Uri.fromParts("package", getPackageName(), null);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            startActivity(intent);
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public final void loadTransactions(int offset) {
        // Only the first page swaps the content for the shimmer placeholder, and INVISIBLE keeps
        // the content's layout space; later pages load without hiding anything.
        if (offset == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.INVISIBLE);
        }
        String apiKey = this.getResources().getString(StringIds.app_rb_server_api_key);
        String authToken = AppApplication.getAuthTokenValue(this);
        String offsetStr = String.valueOf(offset);
        // Pages hold ten items, and offset and limit go to the API as strings, e.g. "0" and "10"
        // for the first load.
        String limitStr = "10";

        AIOServicesInterface apiService =
                RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class);

        Call call = apiService.getAllTransactionsApi(apiKey, authToken, offsetStr, limitStr);

        // The offset is passed on to VisibilityUpdateCallback together with mode 0.
        call.enqueue(new VisibilityUpdateCallback(this, this, offset, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the current list size as the listener's previous total and clears its loading
        // flag; the listener is null only before onCreate creates it.
        if (paginationListener != null) {
            paginationListener.previousTotal = transactions.size();
            paginationListener.loading = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Deposit and withdraw open their screens and finish this one, so going back from them
        // does not return here.
        if (v == this.depositButton) {
            startActivity(new Intent(getApplicationContext(), DepositActivity.class));
            finish();
        } else if (v == this.withdrawButton) {
            startActivity(new Intent(getApplicationContext(), WithdrawCashActivity1.class));
            finish();
        } else if (v == this.selectPhotoIcon) {
            boolean hasPermission;
            // Gallery access needs READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE
            // below. Without it, a request goes out with code 2925, and the picker opens from
            // onRequestPermissionsResult once granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
            if (hasPermission) {
                pickImage();
            } else {
                String permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE;
                ActivityCompat.requestPermissions(this, new String[]{permission}, 2925);
            }

        } else if (v == this.profileIV1) {
              // The camera path needs CAMERA; a missing grant is requested with code 2241, and
              // openCamera then runs from onRequestPermissionsResult.
              if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2241);
            }
        }  else if (v == this.getCurrentAmount) {
            fetchBalance();
            // The long toast appears at once, before any balance response arrives.
            Toast.makeText(this, "Getting current balance...", Toast.LENGTH_LONG).show();
        } else if (v == this.depositInfoIcon) {
            // Each info icon shows a fixed explanation as a short toast.
            AppApplication.showShortToast(acctivityContext,"All Deposits done by the player + Cash bonus awarded to the player. Deposit Cash is non Withdrawable.");
        } else if (v == this.withdrawInfo) {
            AppApplication.showShortToast(acctivityContext,"All Winnings of the player. Withdrawable Cash is the maximum cash which can be withdrawan by the players.");
        } else if (v == this.bonusInfo) {
            AppApplication.showShortToast(acctivityContext,"Instant Bonus awarded to the player + Locked Bonus which has been converted.");
        } else if (v == this.lockedBonusInfo) {
            AppApplication.showShortToast(acctivityContext,"For every \u20b9100 wagered on Casino and Live Casino games, \u20b91 Bonus will be released. Sports Exchange and Sportsbook wagering will not be considered.");
        } else if (v == this.imgBack) {
            onBackPressed();
        } else if (v == this.amountInfo) {
            AppApplication.showShortToast(acctivityContext,"Deposit Cash + Withdrawable Cash + Bonus Earned.");
        }
    }

    public ImageView selectPhotoIcon;
    public AppCompatButton withdrawButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_account);
        this.acctivityContext = this;
        this.depositButton = (AppCompatButton) findViewById(ViewIds.deposit_acc_btn);
        this.withdrawButton = (AppCompatButton) findViewById(ViewIds.withdraw_acc_btn);
        this.currentAmountTV = (TextView) findViewById(ViewIds.txtBalanceAmt);
        this.bonusAmountTV = (TextView) findViewById(ViewIds.txtBonusAmt);
        this.lockedBonusAmountTV = (TextView) findViewById(ViewIds.txtLockedBonus);
        this.depositAmountTV = (TextView) findViewById(ViewIds.txtDepositAmt);
        this.winningAmountTV = (TextView) findViewById(ViewIds.txtWinningAmt);
        this.errorTV = (TextView) findViewById(ViewIds.errorMsg);
        this.selectPhotoIcon = (ImageView) findViewById(ViewIds.selectPP);
        this.profileUsernameTV = (TextView) findViewById(ViewIds.tvUsername);
        this.profileEmailTV = (TextView) findViewById(ViewIds.tvEmail);
        this.profileIV1 = (ImageView) findViewById(ViewIds.profileCV);
        this.depositInfoIcon = (ImageView) findViewById(ViewIds.messageDeposit);
        this.withdrawInfo = (ImageView) findViewById(ViewIds.messageWithdraw);
        this.bonusInfo = (ImageView) findViewById(ViewIds.messageBonus);
        this.amountInfo = (ImageView) findViewById(ViewIds.amount_info);
        this.lockedBonusInfo = (ImageView) findViewById(ViewIds.messageLocked);
        this.imgBack = (ImageView) findViewById(ViewIds.navigateBack);
        this.shimmerLayout = (ConstraintLayout) findViewById(ViewIds.shimmer_animation);
        this.getCurrentAmount = (ImageView) findViewById(ViewIds.getCurrentAmount);
        this.parentLayout = (ConstraintLayout) findViewById(ViewIds.parentLayout);
        TextView titleView = (TextView) findViewById(ViewIds.tvTitle);
        this.ll_headers = (LinearLayout) findViewById(ViewIds.layout_headers);
        // Every clickable view uses this activity as its listener, and onClick tells them apart by
        // reference.
        this.withdrawButton.setOnClickListener(this);
        this.depositButton.setOnClickListener(this);
        this.selectPhotoIcon.setOnClickListener(this);
        this.depositInfoIcon.setOnClickListener(this);
        this.withdrawInfo.setOnClickListener(this);
        this.lockedBonusInfo.setOnClickListener(this);
        this.bonusInfo.setOnClickListener(this);
        this.imgBack.setOnClickListener(this);
        this.amountInfo.setOnClickListener(this);
        this.getCurrentAmount.setOnClickListener(this);
        this.profileIV1.setOnClickListener(this);
        this.historyRecyclerView = (RecyclerView) findViewById(ViewIds.historyTransactionRv);
        this.shimmerLayout = (ConstraintLayout) findViewById(ViewIds.shimmer_animation);
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(ViewIds.scrollViewNested);
        TextView textView = (TextView) findViewById(ViewIds.tvTitle);
        textView.setText("Account");
        this.transactionAdapter = new TransactionAdapter(this.acctivityContext, this.transactions,1);
        this.historyRecyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this, 1, false);
        this.layoutManager.setOrientation(1);
        this.historyRecyclerView.setLayoutManager(this.layoutManager);
        this.historyRecyclerView.setAdapter(this.transactionAdapter);
        // Balance and profile are requested on every creation, each through its own enqueued call.
        fetchBalance();
        fetchProfile();

        // The scroll listener is attached before the first load, and
        // loadTransactions(transactions.size()) passes 0 on a fresh screen, which brings up the
        // shimmer.
        this.paginationListener = new PaginationScrollListener(this, this.layoutManager,  0);
        this.historyRecyclerView.addOnScrollListener(paginationListener);
        this.loadTransactions(this.transactions.size());
    }

    public ImageView amountInfo;
    public ImageView getCurrentAmount;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2241) {
            // An empty grantResults means the request was cancelled, and it is handled as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionDialog("Camera permission is required. Please enable it in app settings.");
            }
        }

        if (requestCode == 2925) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                boolean permanentlyDenied;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Checks the same permission that onClick requested for this API level.
                    permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (permanentlyDenied) {
                    showPermissionDialog("Storage permission is required. Please enable it in app settings.");
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 2241) {
            // -1 is Activity.RESULT_OK, so a cancelled pick or capture changes nothing; a gallery
            // result replaces imagePath with the resolved path, which can be null.
            if (requestCode == 18178 && resultCode == -1) {
                Uri selectedImageUri = data.getData();
                Log.d("com.quanonix.games.AccountActivity", "getpath GALLERY - " + getPathFromUri(selectedImageUri));
                this.imagePath = getPathFromUri(selectedImageUri);
                showLoading(this.acctivityContext.getResources().getString(StringIds.updating_profiledata));
                new ProfileUpdateTask(this).execute(new Void[0]);
            }
        } else if (resultCode == -1) {
            Log.d("com.quanonix.games.AccountActivity", "getpath CAMERA - " + this.imagePath);
            showLoading(this.acctivityContext.getResources().getString(StringIds.updating_profiledata));
            new ProfileUpdateTask(this).execute(new Void[0]);
        }
        // super runs for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
