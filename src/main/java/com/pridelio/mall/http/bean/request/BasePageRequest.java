package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of the paged list calls: only the page number is sent, the page size is left to the server.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BasePageRequest {

    private int pageNo;
}
