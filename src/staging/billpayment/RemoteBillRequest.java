package billpayment;

// Signature-only placeholder until the class is written.
public class RemoteBillRequest {
    public RemoteBillRequest(Object... args) {
    }
}
