/*
 * Holds one category row with sales and stock values, their active markers and a parent category
 * id, all as strings. It has no Parcelable support and no logic beyond getters and setters.
 */
package com.orange.payroll_vivowb.ResponseModel;

public class SalesStockModel {
    /**
     * These fields are package-private rather than private, so other classes in this package can
     * read and write them directly without going through the accessors.
     */
    String CategoryId,Name,Sales,Stock,SalesActive,StockActive,ParentCategoryId;

    public String getParentCategoryId() {
        return ParentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        ParentCategoryId = parentCategoryId;
    }

    public String getSalesActive() {
        return SalesActive;
    }

    public void setSalesActive(String salesActive) {
        SalesActive = salesActive;
    }

    public String getStockActive() {
        return StockActive;
    }

    public void setStockActive(String stockActive) {
        StockActive = stockActive;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getSales() {
        return Sales;
    }

    public void setSales(String sales) {
        Sales = sales;
    }

    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }
}
