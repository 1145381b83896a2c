package com.galnelor.doc.entity.response;

/**
 * Answer of getRecipeTpDetail / modRecipeTp: the template with its lines.
 */
public class RecipeTpDetailRespEntity extends RecipeTp {
}
