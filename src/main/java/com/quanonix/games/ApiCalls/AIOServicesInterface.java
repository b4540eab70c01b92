/*
 * Declares the game server's endpoints as a Retrofit interface: each method binds an HTTP verb and
 * a path relative to the Retrofit instance's base URL, and calling it returns a Call that sends
 * nothing until it is executed or enqueued with a callback such as w5_2. Headers, query values and
 * multipart parts are all passed per call as parameters, so each caller supplies the API key and,
 * where one is declared, the auth token itself. Bodies are turned into and out of the model types
 * by the converter configured on the Retrofit instance. Several paths are declared more than once,
 * as overloads or with different verbs, and those methods differ only in the query values or the
 * body they send.
 */
package com.quanonix.games.ApiCalls;

import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.model.AIORefreshTokenResponseData;
import com.quanonix.games.model.AIOUpdateDetailsResponse;
import com.quanonix.games.model.AIOWinningsTransactionsResponseData;
import com.quanonix.games.model.AioReferAFriendResponseData;
import com.quanonix.games.model.ApplyCouponResponse;
import com.quanonix.games.model.ApplyPgCouponResponse;
import com.quanonix.games.model.BankEnableDisableRequestData;
import com.quanonix.games.model.BonusTransactionResponseData;
import com.quanonix.games.model.ChangePwdRequestData;
import com.quanonix.games.model.ContactUsOnlyStatusResponseData;
import com.quanonix.games.model.DepositHistoryResponseData;
import com.quanonix.games.model.EventTickerResponseData;
import com.quanonix.games.model.FantasyAllPromotionsResponseData;
import com.quanonix.games.model.GameDeatailsObject;
import com.quanonix.games.model.GamePagesCategoriesList;
import com.quanonix.games.model.GamePagesList;
import com.quanonix.games.model.GamesProviderList;
import com.quanonix.games.model.JoshAllTransactionsResponseData;
import com.quanonix.games.model.JoshCancelWithdrawRequestData;
import com.quanonix.games.model.JoshFCMTokenUpdateRequestData;
import com.quanonix.games.model.JoshFcmTokenUpdateResponseData;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.model.JoshGenericOnlyStatusResponseData;
import com.quanonix.games.model.JoshInitiateManualTransactionRequest;
import com.quanonix.games.model.JoshInitiateTransactionRequest;
import com.quanonix.games.model.JoshInitiateTransactionResponseData;
import com.quanonix.games.model.JoshKycResponseData;
import com.quanonix.games.model.JoshLoginRequestData;
import com.quanonix.games.model.JoshLoginResponseData;
import com.quanonix.games.model.JoshPendingTransactionCount;
import com.quanonix.games.model.JoshProfileDetailsResponseData;
import com.quanonix.games.model.JoshRaiseWithdrawRequestData;
import com.quanonix.games.model.JoshReadReceiptAcknowledgement;
import com.quanonix.games.model.JoshRegisterRequestData;
import com.quanonix.games.model.JoshRegisterResponseData;
import com.quanonix.games.model.JoshUpdateProfileRequest;
import com.quanonix.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.quanonix.games.model.JoshWithdrawalTransactionsResponseData;
import com.quanonix.games.model.KycResponseDetailsData;
import com.quanonix.games.model.LoginPwdRequestData;
import com.quanonix.games.model.LoyaltyPrivilegesData;
import com.quanonix.games.model.MPokerBuyinRequestData;
import com.quanonix.games.model.OffersResponseData;
import com.quanonix.games.model.PaymentGatewayObject;
import com.quanonix.games.model.PgOffersResponseData;
import com.quanonix.games.model.PokerGameUrlResponse;
import com.quanonix.games.model.ResetPwdRequestData;
import com.quanonix.games.model.SasEnabledResponse;
import com.quanonix.games.model.SendSasOtpRequestData;
import com.quanonix.games.model.UserBetData;
import com.quanonix.games.model.VerifySASOtpResponse;
import com.quanonix.games.model.VerifySasOtpRequestData;
import com.quanonix.games.model.WithdrawalHistoryResponseData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The game server's API. Every call carries the app's API key in "x-api-key" and, once signed
 * in, the stored auth token in "Authorization". Sign-up and login calls also carry the device
 * fingerprint ids and the advertising id. Paged lists take offset and limit as strings.
 * Unsuccessful answers have an AIOErrorResponse body.
 */
public interface AIOServicesInterface {

    // Sign-up, login and account

    @POST("user/register")
    Call<JoshRegisterResponseData> sendRegisterData(@Header("x-api-key") String apiKey, @Header("x-fingerprint-id") String fingerprintId, @Header("x-fingerprint-id-2") String fingerprintId2, @Header("x-ad-id") String adId, @Body JoshRegisterRequestData request);

    /**
     * Takes only the API key and a body; unlike password login it sends no fingerprint or ad-id
     * headers.
     */
    @POST("user/login")
    Call<JoshLoginResponseData> sendLoginData(@Header("x-api-key") String apiKey, @Body JoshLoginRequestData request);

    /**
     * Sends the current token in Authorization together with a login body, and answers with its
     * own refresh response type instead of the login one.
     */
    @POST("user/refresh-token")
    Call<AIORefreshTokenResponseData> refreshToken(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body JoshLoginRequestData request);

    /**
     * Password login carries the same device headers as registration and answers with the same
     * type as user/login.
     */
    @POST("user/login-password")
    Call<JoshLoginResponseData> loginWithPassword(@Header("x-api-key") String apiKey, @Header("x-fingerprint-id") String fingerprintId, @Header("x-fingerprint-id-2") String fingerprintId2, @Header("x-ad-id") String adId, @Body LoginPwdRequestData request);

    /**
     * No Authorization header is declared, so the call can be made while signed out.
     */
    @POST("user/reset-password")
    Call<JoshGenericOnlyStatusResponseData> resetPassword(@Header("x-api-key") String apiKey, @Body ResetPwdRequestData request);

    /**
     * Unlike reset-password, this requires the signed-in token.
     */
    @POST("user/change-password")
    Call<JoshGenericOnlyStatusResponseData> changePassword(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body ChangePwdRequestData request);

    /**
     * The push token travels in the body; the request declares no Authorization header.
     */
    @POST("user/fcm-token")
    Call<JoshFcmTokenUpdateResponseData> sendFcmTokenUpdateData(@Header("x-api-key") String apiKey, @Body JoshFCMTokenUpdateRequestData request);

    /**
     * GET reads the profile, and the POST declared next on the same path updates it; Retrofit
     * tells the two apart by the verb.
     */
    @GET("user/profile")
    Call<JoshProfileDetailsResponseData> getProfileDetails(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    @POST("user/profile")
    Call<JoshGenericOnlyStatusResponseData> updateProfile(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body JoshUpdateProfileRequest request);

    @Multipart
    @POST("user/profile-picture")
    Call<JoshGenericOnlyStatusResponseData> uploadProfilePicture(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Part MultipartBody.Part image);

    /**
     * Same endpoint as getBalanceByPage without the page query.
     */
    @GET("user/balance")
    Call<JoshFetchBalanceResponseData> getRummyBalance(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Retrofit leaves out a query whose value is null, so passing a null page sends the same
     * request as getRummyBalance.
     */
    @GET("user/balance")
    Call<JoshFetchBalanceResponseData> getBalanceByPage(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("page") String page);

    /**
     * Read with the auth token only; no query or body.
     */
    @GET("user/bet-stats")
    Call<UserBetData> getUserBetData(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Posts a receipt acknowledgement body and expects only a status back.
     */
    @POST("user/read-receipt")
    Call<JoshGenericOnlyStatusResponseData> sendReadReceiptAcknowledgement(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body JoshReadReceiptAcknowledgement request);

    /**
     * The package query tells the server which app build's update details to return.
     */
    @GET("app/update-details")
    Call<AIOUpdateDetailsResponse> getUpdateDetailsApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("package") String packageName);

    // Phone sign-in through the SAS service

    @GET("sas/enabled")
    Call<SasEnabledResponse> getSasEnabled(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * The SAS OTP calls carry the auth token.
     */
    @POST("sas/send-otp")
    Call<JoshGenericOnlyStatusResponseData> getSasOtp(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body SendSasOtpRequestData request);

    /**
     * Verification posts the OTP body and answers with its own response type.
     */
    @POST("sas/verify-otp")
    Call<VerifySASOtpResponse> VerifySasOtp(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body VerifySasOtpRequestData request);

    /**
     * SAS sign-up declares no auth token; it takes the device headers and body type of
     * user/register and answers with the same JoshRegisterResponseData, which lets w5_2 kind 21
     * pass its answer to the same registration callback.
     */
    @POST("sas/signup")
    Call<JoshRegisterResponseData> SASSignup(@Header("x-api-key") String apiKey, @Header("x-fingerprint-id") String fingerprintId, @Header("x-fingerprint-id-2") String fingerprintId2, @Header("x-ad-id") String adId, @Body JoshRegisterRequestData request);

    /**
     * Takes the same body type as resetPassword and likewise declares no Authorization header.
     */
    @POST("sas/reset-password")
    Call<JoshGenericOnlyStatusResponseData> sasResetPassword(@Header("x-api-key") String apiKey, @Body ResetPwdRequestData request);

    // Deposits

    @GET("deposit/gateways")
    Call<List<PaymentGatewayObject>> getPaymentGatewayTypes(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("type") String type);

    /**
     * General deposit offers; payment-gateway offers come from the separate pg-offers list.
     */
    @GET("deposit/offers")
    Call<List<OffersResponseData>> getAllOffers(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * These entries are what w5_2 kind 18 marks as selected once their coupon is accepted.
     */
    @GET("deposit/pg-offers")
    Call<List<PgOffersResponseData>> getPgOffers(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * The double amount is sent as its string form, so 100 becomes "100.0" in the query.
     */
    @GET("deposit/coupon")
    Call<ApplyCouponResponse> applyAndValidateCoupon(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("code") String couponCode, @Query("amount") double amount);

    /**
     * Adds pg_id to the coupon check; w5_2 kind 18 reads isCoupinValid, cash and bonus from this
     * answer.
     */
    @GET("deposit/pg-coupon")
    Call<ApplyPgCouponResponse> applyAndValidatePgCoupon(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("code") String couponCode, @Query("pg_id") String pgId, @Query("amount") double amount);

    /**
     * The transaction token in this answer is what w5_2 kind 19 stores as the payment URL; the
     * request carries both the auth token and the device headers.
     */
    @POST("deposit/initiate")
    Call<JoshInitiateTransactionResponseData> getInitiatePaytmTransactionApi2(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Header("x-fingerprint-id") String fingerprintId, @Header("x-fingerprint-id-2") String fingerprintId2, @Header("x-ad-id") String adId, @Body JoshInitiateTransactionRequest request);

    /**
     * Manual deposits carry the same headers as online ones but get back only a status.
     */
    @POST("deposit/manual")
    Call<JoshGenericOnlyStatusResponseData> getInitiateManualTransactionApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Header("x-fingerprint-id") String fingerprintId, @Header("x-fingerprint-id-2") String fingerprintId2, @Header("x-ad-id") String adId, @Body JoshInitiateManualTransactionRequest request);

    /**
     * Offset comes before limit here, as in the other history lists.
     */
    @GET("deposit/history")
    Call<List<DepositHistoryResponseData>> getDepositHistory(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    // Withdrawals and bank accounts

    @GET("withdraw/pending-count")
    Call<JoshPendingTransactionCount> getWithdrawalsPending(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Unpaged list of withdrawal requests, unlike withdraw/history.
     */
    @GET("withdraw/requests")
    Call<JoshWithdrawalTransactionsResponseData> getWithdrawRequestListApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Raise and cancel share one response type, so a single handler can process both answers.
     */
    @POST("withdraw/raise")
    Call<JoshWithdrawRaiseOrcancelResponse> getRaiseWithdrawRequestApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body JoshRaiseWithdrawRequestData request);

    /**
     * The cancel body identifies the request being withdrawn.
     */
    @POST("withdraw/cancel")
    Call<JoshWithdrawRaiseOrcancelResponse> getCancelWithdrawRequestApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body JoshCancelWithdrawRequestData request);

    /**
     * Paged withdrawal history, with offset before limit as in deposit history.
     */
    @GET("withdraw/history")
    Call<List<WithdrawalHistoryResponseData>> getPaymentWithdrawNew(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * GET lists the linked accounts; the POST on the same path links one and returns the stored
     * record.
     */
    @GET("bank/accounts")
    Call<List<AIOLinkPaymentMethodRequestData>> getLinkedPaymentMethods(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Takes and returns the same model type.
     */
    @POST("bank/accounts")
    Call<AIOLinkPaymentMethodRequestData> linkPaymentMethod(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body AIOLinkPaymentMethodRequestData request);

    /**
     * Turns a linked account on or off.
     */
    @POST("bank/accounts/enable")
    Call<JoshGenericOnlyStatusResponseData> setBankEnableDisable(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body BankEnableDisableRequestData request);

    // KYC

    @GET("kyc")
    Call<KycResponseDetailsData> getKycDetails(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * idType and kycType are sent as named text parts, while the file part names itself as a
     * MultipartBody.Part.
     */
    @Multipart
    @POST("kyc/upload")
    Call<JoshKycResponseData> uploadKycDocument(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Part("idType") RequestBody idType, @Part("kycType") RequestBody kycType, @Part MultipartBody.Part idFile);

    // Transaction histories

    @GET("transactions")
    Call<List<JoshAllTransactionsResponseData>> getAllTransactionsApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Paged like getAllTransactionsApi, with offset before limit.
     */
    @GET("transactions/winnings")
    Call<List<AIOWinningsTransactionsResponseData>> getWinningsTransactionsApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Paged the same way, for bonus transactions.
     */
    @GET("transactions/bonus")
    Call<List<BonusTransactionResponseData>> getBonusTransactionsApi(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    // Lobby and games

    @GET("games/pages")
    Call<List<GamePagesList>> getGamePages(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * page_id is an int here, while the banners endpoint takes it as a String.
     */
    @GET("games/categories")
    Call<List<GamePagesCategoriesList>> getCategoriesByPagesId(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("page_id") int pageId, @Query("with_games") String withGames);

    /**
     * Limit comes before offset here, the reverse of the history calls, so swapping the two
     * arguments silently asks for a different page.
     */
    @GET("games/category")
    Call<List<GameDeatailsObject>> getGamesByCategoryId(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("cat_id") int catId, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * The two games/search overloads differ in their last parameter: this one takes an int
     * page_id, the other a String cat_id placed before search, so positional arguments must follow
     * the chosen overload.
     */
    @GET("games/search")
    Call<List<GamePagesCategoriesList>> getSearchGamesDetails(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("search") String search, @Query("providers") String providers, @Query("page_id") int pageId);

    /**
     * Searches within a category rather than a page.
     */
    @GET("games/search")
    Call<List<GamePagesCategoriesList>> getSearchGamesDetails(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("cat_id") String catId, @Query("search") String search, @Query("providers") String providers);

    /**
     * The overload below adds a cat_id to narrow providers to one category.
     */
    @GET("games/providers")
    Call<List<GamesProviderList>> getSearchProviderDetails(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("page_id") int pageId);

    @GET("games/providers")
    Call<List<GamesProviderList>> getSearchProviderDetails(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("page_id") int pageId, @Query("cat_id") String catId);

    /**
     * The type query selects which ticker list is returned.
     */
    @GET("games/ticker")
    Call<List<EventTickerResponseData>> getEventTickerText(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("type") String type);

    /**
     * The overload below adds a provider query for games offered by more than one provider.
     */
    @GET("games/url")
    Call<PokerGameUrlResponse> getRwitcGameUrl(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("game_id") String gameId);

    @GET("games/url")
    Call<PokerGameUrlResponse> getRwitcGameUrl(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("game_id") String gameId, @Query("provider") String provider);

    /**
     * Launch posts a buy-in body but answers with the same URL response type as games/url.
     */
    @POST("games/launch")
    Call<PokerGameUrlResponse> sendMPokerRequestData(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Body MPokerBuyinRequestData request);

    // Promotions, banners, referrals, loyalty, help

    @GET("promotions")
    Call<List<FantasyAllPromotionsResponseData>> getAllPromotions(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * The int fills the path, so promotionId 42 requests promotions/42/redeem; the answer is the
     * nested PromotionReward type.
     */
    @POST("promotions/{promotionId}/redeem")
    Call<FantasyAllPromotionsResponseData.PromotionReward> redeemPromotions(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Path("promotionId") int promotionId);

    /**
     * page_id is a String here, unlike the int taken by the games endpoints.
     */
    @GET("banners")
    Call<List<AIOBannersResponse>> getBannersByPageId(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Query("page_id") String pageId);

    /**
     * Returns the referral details as one object rather than a list.
     */
    @GET("refer")
    Call<AioReferAFriendResponseData> referAFriend(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Returns the loyalty privileges as a list.
     */
    @GET("loyalty/privileges")
    Call<List<LoyaltyPrivilegesData>> getLoyaltyPrivilegesObject(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken);

    /**
     * Declares no auth token and returns the raw ResponseBody, which the caller must read and
     * close itself.
     */
    @GET("faqs")
    Call<ResponseBody> getFaqsByPageName(@Header("x-api-key") String apiKey, @Query("page_name") String pageName);

    /**
     * Each text field is a named RequestBody part; Retrofit leaves out a null part, so the image
     * can be omitted to send the form without an attachment.
     */
    @Multipart
    @POST("support/contact")
    Call<ContactUsOnlyStatusResponseData> contactUs(@Header("x-api-key") String apiKey, @Header("Authorization") String authToken, @Part("email") RequestBody email, @Part("category") RequestBody category, @Part("description") RequestBody description, @Part("phone") RequestBody phone, @Part MultipartBody.Part image);
}
