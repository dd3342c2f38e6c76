// Stand-in for the customer-service SDK (com.qiyukf.unicorn): a product shown in a consultation (type only).
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
