/*
 * Extends Fiscal with no added members, giving a separate type to target.
 */
package com.landetro.express.fiscal

interface FiscalAtol : Fiscal
