/*
 * Holds one item shown for confirmation: reference number, payment amount, contact details, a
 * numeric amount and a selected flag, with equals, hashCode and toString over all nine fields. The
 * masked constructor substitutes defaults for omitted arguments and passes everything on to the
 * checking constructor, which rejects null strings. The no-argument constructor uses mask 511, so
 * every field is defaulted. Only selected can change after construction, and because it takes part
 * in equals and hashCode, toggling it changes both results.
 */
package app.confirmation;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ConfirmationData {
    public final double amount;
    public final String address;
    public final String mail;
    public final String name;
    public final String paymentAmount;
    public final String referenceNumber;
    /**
     * selected is the only non-final field, so changing it while the object sits in a hash-based
     * set or map leaves it filed under its old hash.
     */
    public boolean selected;
    public final String state;
    public final String telephone;

    public ConfirmationData() {
        this((String) null, (String) null, (String) null, false, (String) null, (String) null, (String) null, (String) null, 0.0, 511);
    }

    /**
     * Every String argument must be non-null or checkNotNullParameter throws; amount may be any
     * double, including NaN.
     */
    public ConfirmationData(String referenceNumber, String paymentAmount, String name, boolean selected, String address, String state, String telephone, String mail, double amount) {
        Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(telephone, "telephone");
        Intrinsics.checkNotNullParameter(mail, "mail");
        this.referenceNumber = referenceNumber;
        this.paymentAmount = paymentAmount;
        this.name = name;
        this.selected = selected;
        this.address = address;
        this.state = state;
        this.telephone = telephone;
        this.mail = mail;
        this.amount = amount;
    }

    /**
     * Each mask bit swaps one argument for its default, in parameter order: 1 referenceNumber, 2
     * paymentAmount, 4 name, 8 selected, 16 address, 32 state, 64 telephone, 128 mail, 256 amount.
     * For example, mask 496 (16+32+64+128+256) keeps the first four arguments, empties address
     * through mail and zeroes amount. A null passed for a string whose bit is clear still fails
     * the null check.
     */
    public ConfirmationData(String referenceNumber, String paymentAmount, String name, boolean selected, String address, String state, String telephone, String mail, double amount, int mask) {
        this((mask & 1) != 0 ? "" : referenceNumber, (mask & 2) != 0 ? "" : paymentAmount, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? false : selected, (mask & 16) != 0 ? "" : address, (mask & 32) != 0 ? "" : state, (mask & 64) != 0 ? "" : telephone, (mask & 128) == 0 ? mail : "", (mask & 256) != 0 ? 0.0 : amount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationData)) {
            return false;
        }
        ConfirmationData confirmationData = (ConfirmationData) obj;
        if (!Intrinsics.areEqual((Object) this.referenceNumber, (Object) confirmationData.referenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.paymentAmount, (Object) confirmationData.paymentAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) confirmationData.name)) {
            return false;
        }
        if (this.selected != confirmationData.selected) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.address, (Object) confirmationData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.state, (Object) confirmationData.state)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.telephone, (Object) confirmationData.telephone)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mail, (Object) confirmationData.mail)) {
            return false;
        }
        // Comparing boxed Doubles uses Double.equals, so NaN equals NaN while 0.0 and -0.0 differ,
        // unlike the == operator.
        return Intrinsics.areEqual((Object) Double.valueOf(this.amount), (Object) Double.valueOf(confirmationData.amount));
    }

    @Override
    public final int hashCode() {
        // Chains the fields in the same order equals compares them, multiplying by 31 at each
        // step.
        int combineHash = DataClassHelper.addHash(this.name, DataClassHelper.addHash(this.paymentAmount, this.referenceNumber.hashCode() * 31, 31), 31);
        // selected contributes 1 when true and 0 when false.
        int selectedHash = this.selected ? 1 : 0;
        return Double.hashCode(this.amount) + DataClassHelper.addHash(this.mail, DataClassHelper.addHash(this.telephone, DataClassHelper.addHash(this.state, DataClassHelper.addHash(this.address, (combineHash + selectedHash) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfirmationData(referenceNumber=");
        sb.append(this.referenceNumber);
        sb.append(", paymentAmount=");
        sb.append(this.paymentAmount);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", telephone=");
        sb.append(this.telephone);
        sb.append(", mail=");
        sb.append(this.mail);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }
}
