package adapters;

import com.quanonix.games.model.PaymentGatewayObject;

/**
 * Told by PaymentGatewayAdapter2 which gateway is selected, on every bind of the selected row and
 * on every tap.
 */
public interface PaymentGatewayListener {

    void onGatewaySelected(PaymentGatewayObject gateway, String name);
}
