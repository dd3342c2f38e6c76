// Stand-in for the customer-service SDK (com.qiyukf.unicorn): the source of a consultation.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ProductDetail productDetail;

    /**
     * The arguments are dropped here, while the real class keeps them.
     */
    public ConsultSource(String uri, String title, String custom) {
    }
}
