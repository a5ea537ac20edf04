package com.orange.payroll_vivowb.ResponseModel;

/**
 * Reply of PostRequest: status and msg only.
 */
public class PostRequestModel extends CommonResponse {
}
