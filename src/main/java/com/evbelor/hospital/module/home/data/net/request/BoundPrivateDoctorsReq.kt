/*
 * Request with no fields of its own; its content is only what BaseReq sets.
 */
package com.evbelor.hospital.module.home.data.net.request

class BoundPrivateDoctorsReq : BaseReq() {
}
