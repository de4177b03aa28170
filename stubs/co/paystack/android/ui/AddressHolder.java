// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.AddressHolder, the address entered for verification.
package co.paystack.android.ui;

public class AddressHolder {
    public static class Address {
        private String street;
        private String city;
        private String zipCode;
        private String state;

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
