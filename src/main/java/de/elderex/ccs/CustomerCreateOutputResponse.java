/*
 * Response holder whose generated constructor takes oid, partnerId and email in that order.
 */
package de.elderex.ccs;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CustomerCreateOutputResponse {

    private String oid;

    private String partnerId;

    private String email;

}
