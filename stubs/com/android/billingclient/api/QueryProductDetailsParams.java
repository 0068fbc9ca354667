// Stand-in for Google Play Billing: which products' details to query.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = builder.products;
    }

    public static final class Builder {
        private List<Product> products = List.of();

        public Builder(int unused) {
        }

        public Builder a(List<Product> productList) {
            products = productList;
            return this;
        }
    }

    public static final class Product {
        /** The product id. */
        public final String a;
        /** The product type, such as "subs". */
        public final String b;

        Product(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public String a;
            public String b;

            public Builder(int unused) {
            }

            public Product a() {
                // Nothing checks that a and b were set; the real product builder throws when the
                // product id or type is missing.
                return new Product(this);
            }
        }
    }
}
